/*
 * Mutable pair of a name and a file name, set by the constructor or setters, which store any
 * value, including null, without checks.
 */
package com.syrivia.awba.Objects;

public class MSDS {

    private String medicalName;
    private String medicalFileName;

    public MSDS(String medicalName, String medicalFileName) {
        this.medicalName = medicalName;
        this.medicalFileName = medicalFileName;
    }

    public String getMedicalFileName() {
        return medicalFileName;
    }

    public void setMedicalFileName(String medicalFileName) {
        this.medicalFileName = medicalFileName;
    }

    public String getMedicalName() {
        return medicalName;
    }

    public void setMedicalName(String medicalName) {
        this.medicalName = medicalName;
    }
}
