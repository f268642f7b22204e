/*
 * Mutable holder that groups five string values and a parsed Certificate model for one
 * certificate, each set and read through plain accessors.
 */
package kz.fenvomex.mgov.features.eds.helpers;

import kz.fenvomex.mgov.core.model.Certificate;

public class EdsCertificateInfo {
    /**
     * All fields start as null, and no setter checks or derives anything from another field, so
     * pem and certificate match only if the caller sets both.
     */
    private String pem;
    private String iin;
    private String serialNumber;
    private String templateAlias;
    private String typeAlias;

    private Certificate certificate;

    public String getPem() {
        return pem;
    }

    public void setPem(String pem) {
        this.pem = pem;
    }

    public String getIin() {
        return iin;
    }

    public void setIin(String iin) {
        this.iin = iin;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getTemplateAlias() {
        return templateAlias;
    }

    public void setTemplateAlias(String templateAlias) {
        this.templateAlias = templateAlias;
    }

    public String getTypeAlias() {
        return typeAlias;
    }

    public void setTypeAlias(String typeAlias) {
        this.typeAlias = typeAlias;
    }

    public Certificate getCertificate() {
        return certificate;
    }

    public void setCertificate(Certificate certificate) {
        this.certificate = certificate;
    }
}
