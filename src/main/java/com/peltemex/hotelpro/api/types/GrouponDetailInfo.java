/*
 * Extra detail for a group-buy product: one HotelInfo held under the field hotelDetailInfos, plus
 * lists of text contents and photo URLs.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;
import java.util.List;

public class GrouponDetailInfo implements Serializable {
	private static final long serialVersionUID = 772857257481661590L;
	private HotelInfo hotelDetailInfos;
    private List<String> contents;
    private List<String> photoUrls;
    public List<String> getContents() {
        return contents;
    }
    public HotelInfo getHotelDetailInfos() {
        return hotelDetailInfos;
    }
    public List<String> getPhotoUrls() {
        return photoUrls;
    }
    public void setContents(List<String> contents) {
        this.contents = contents;
    }
    public void setHotelDetailInfos(HotelInfo hotelDetailInfos) {
        this.hotelDetailInfos = hotelDetailInfos;
    }
    /**
     * Like setContents, this keeps the caller's list itself rather than a copy, so later edits to
     * it show through the getter.
     */
    public void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

}
