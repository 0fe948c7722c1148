/*
 * Holds four public static string keys for the face recognition SDK, each mutable and shared
 * process-wide.
 */
package com.zenvirel.ycgov.utils;

public class FaceDB {

    // 人脸识别SDK使用的key值
    public static String faceDbKeyA = "YOUR_FACE_SDK_KEY_A";
    public static String faceDbKeyB = "YOUR_FACE_SDK_KEY_B";
    public static String faceDbKeyC = "YOUR_FACE_SDK_KEY_C";
    public static String faceDbKeyD = "YOUR_FACE_SDK_KEY_D";

}
