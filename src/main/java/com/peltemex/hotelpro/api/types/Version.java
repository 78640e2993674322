/*
 * Serializable description of one version entry: download url, package name, release date and
 * version strings, an int priority and a list of feature strings, each with a plain getter and
 * setter.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;
import java.util.List;

public class Version implements Serializable{
    private static final long serialVersionUID = -5392884524620974017L;
    private String downloadUrl;
    /**
     * feature holds the same List reference passed to setFeature, so later changes the caller
     * makes to that list show up here; it stays null until set.
     */
    private List<String> feature;
    private String packageName;
    /**
     * priority defaults to 0 when unset.
     */
    private int priority;
    /**
     * releaseDate and version are plain strings that are never parsed or compared here, so
     * ordering versions is left to the caller.
     */
    private String releaseDate;
    private String version;
    public String getDownloadUrl() {
        return downloadUrl;
    }
    public List<String> getFeature() {
        return feature;
    }
    public String getPackageName() {
        return packageName;
    }
    public int getPriority() {
        return priority;
    }
    public String getReleaseDate() {
        return releaseDate;
    }
    public String getVersion() {
        return version;
    }
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
    public void setFeature(List<String> feature) {
        this.feature = feature;
    }
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
    public void setPriority(int priority) {
        this.priority = priority;
    }
    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }
    public void setVersion(String version) {
        this.version = version;
    }
    
    
}
