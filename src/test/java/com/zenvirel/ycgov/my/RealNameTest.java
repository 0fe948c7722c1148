/*
 * Runs the real-name screen. A person picks three photos from the gallery or the camera and
 * uploads them. An enterprise that was refused sees the reason and switches back to the upload
 * form. The picker and camera are faked by answering the screen's started-for-result intent as
 * they would.
 */
package com.zenvirel.ycgov.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.zenvirel.ycgov.AppTest;
import com.zenvirel.ycgov.MainActivity;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.my.view.activity.RealNameActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RealNameTest extends AppTest {

    /**
     * Writes a 1200 by 1600 JPEG at quality 90 into the app's cache, so the screen gets a real
     * image file to read and upload.
     */
    private static File photo(String name) throws IOException {
        File file = new File(app().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Taps the photo's frame, chooses the gallery or the camera, and gives back the picture as the
     * system's picker or camera would.
     */
    private static void pick(RealNameActivity screen, int frame, boolean camera, File picture) throws IOException {
        // The frame's tap opens a list dialog: item 0 is the camera, item 1 the gallery.
        click(screen, frame);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(null, camera ? 0 : 1, camera ? 0 : 1);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        Intent result = new Intent();
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, pick.intent.getAction());
            Uri output = pick.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The camera result carries no data; the picture is copied to the file the screen
            // named in EXTRA_OUTPUT, and Files.copy throws if that file already exists.
            java.nio.file.Files.copy(picture.toPath(), new File(output.getPath()).toPath());
        } else {
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            // The gallery result carries the file's Uri as its data.
            result.setData(Uri.fromFile(picture));
        }
        // The result is delivered against the intent the screen started, so it lands in the frame
        // that asked.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, result);
    }

    @Test
    public void aPersonUploadsTheirIdPhotosForReview() throws IOException {
        // A person account other than PERSON_ID, whose screen shows the upload form rather than a
        // status.
        MainActivity main = loggedIn(0, "640105198512124561", "pass6789");
        click(main, R.id.rb_my);
        click(main, R.id.rl_real_name);
        RealNameActivity screen = httpsOnly(() -> {
            RealNameActivity opened = next(RealNameActivity.class);
            waitUntil("the upload form", () -> "上传照片".equals(text(opened, R.id.btn_upload)));
            return opened;
        });
        click(screen, R.id.btn_upload);
        // Uploading with no photos asks for the rl_front photo first.
        assertEquals("请选择身份证正面照片", lastToast());
        pick(screen, R.id.rl_front, false, photo("front.jpg"));
        pick(screen, R.id.rl_reverse, false, photo("reverse.jpg"));
        pick(screen, R.id.rl_hand, true, photo("hand.jpg"));
        httpsOnly(() -> {
            click(screen, R.id.btn_upload);
            waitForToast("上传成功");
        });
        assertTrue(screen.isFinishing());
        // After the upload the person's authState in the hall is "1" and three files are stored
        // for them, one per frame.
        assertEquals("1", hall.person("640105198512124561").getString("authState"));
        assertEquals(3, hall.uploads.get("640105198512124561").size());
    }

    @Test
    public void aRefusedEnterpriseSeesWhyAndMayUploadAgain() {
        MainActivity main = loggedIn(1, ENT_CODE, ENT_PWD);
        click(main, R.id.rb_my);
        click(main, R.id.rl_real_name);
        RealNameActivity screen = next(RealNameActivity.class);
        waitUntil("the refusal", () -> "审核不通过".equals(text(screen, R.id.tv_state)));
        assertEquals("营业执照照片不清晰", text(screen, R.id.tv_cause));
        assertEquals("重新上传", text(screen, R.id.btn_upload));
        // Tapping the button turns it back into the upload button and shows the rl_license frame.
        click(screen, R.id.btn_upload);
        assertEquals("上传照片", text(screen, R.id.btn_upload));
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.rl_license).getVisibility());
    }
}
