/*
 * Parcelable record for one certificate, made of identity, registration and signing strings plus a
 * list of CertImg images. Both constructors fill every field, from arguments or from a Parcel, and
 * setters or public fields allow later changes. writeToParcel writes the eleven strings in a fixed
 * order and then the typed list. The parcel constructor reads them back in that same order,
 * rebuilding the list with CertImg.CREATOR.
 */
package com.zenvirel.ycgov.my.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PapersInfo implements Parcelable {
    public String workNo;
    public String valid;
    public String certNo;
    public String certTypeName;
    public String applicant;
    public String idCard;
    public String regDate;
    public String certTypeId;
    public String sigDate;
    public String regOffice;
    public String createDate;
    public List<CertImg> certImgList;

    public PapersInfo() {
    }

    /**
     * Parameter order differs from the field declarations: applicant comes tenth, after regOffice,
     * so callers must follow this signature rather than the field layout.
     */
    public PapersInfo(String workNo, String valid, String certNo, String certTypeName, String idCard, String regDate, String certTypeId, String sigDate, String regOffice, String applicant, String createDate, List<CertImg> certImgList) {
        this.workNo = workNo;
        this.valid = valid;
        this.certNo = certNo;
        this.certTypeName = certTypeName;
        this.idCard = idCard;
        this.regDate = regDate;
        this.certTypeId = certTypeId;
        this.sigDate = sigDate;
        this.regOffice = regOffice;
        this.applicant = applicant;
        this.createDate = createDate;
        this.certImgList = certImgList;
    }

    /**
     * Reads in exactly the writeToParcel order, with applicant after regOffice, not in declaration
     * order. Any new field must be added at the same position in both methods, or every later
     * value shifts.
     */
    protected PapersInfo(Parcel in) {
        workNo = in.readString();
        valid = in.readString();
        certNo = in.readString();
        certTypeName = in.readString();
        idCard = in.readString();
        regDate = in.readString();
        certTypeId = in.readString();
        sigDate = in.readString();
        regOffice = in.readString();
        applicant = in.readString();
        createDate = in.readString();
        // createTypedArrayList returns null when writeTypedList wrote a null list, so a null
        // certImgList stays null after the round trip instead of becoming empty.
        certImgList = in.createTypedArrayList(CertImg.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(workNo);
        dest.writeString(valid);
        dest.writeString(certNo);
        dest.writeString(certTypeName);
        dest.writeString(idCard);
        dest.writeString(regDate);
        dest.writeString(certTypeId);
        dest.writeString(sigDate);
        dest.writeString(regOffice);
        dest.writeString(applicant);
        dest.writeString(createDate);
        // Writes the list length and then each CertImg through its own writeToParcel, which the
        // constructor above reverses.
        dest.writeTypedList(certImgList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild PapersInfo from a Parcel and size arrays of it, for example when a list
     * of them is passed between screens.
     */
    public static final Creator<PapersInfo> CREATOR = new Creator<PapersInfo>() {
        @Override
        public PapersInfo createFromParcel(Parcel in) {
            return new PapersInfo(in);
        }

        @Override
        public PapersInfo[] newArray(int size) {
            return new PapersInfo[size];
        }
    };

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setCertTypeName(String certTypeName) {
        this.certTypeName = certTypeName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setCertTypeId(String certTypeId) {
        this.certTypeId = certTypeId;
    }

    public void setSigDate(String sigDate) {
        this.sigDate = sigDate;
    }

    public void setRegOffice(String regOffice) {
        this.regOffice = regOffice;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCertImgList(List<CertImg> certImgList) {
        this.certImgList = certImgList;
    }
}
