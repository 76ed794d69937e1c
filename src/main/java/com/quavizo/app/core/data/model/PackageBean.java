package com.quavizo.app.core.data.model;

/**
 * One app package kept for the dual-open ("双开") list (Gson bean; one row of {@code db.PackageDbHelper}).
 */
public class PackageBean {

    private String package_name;

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }
}
