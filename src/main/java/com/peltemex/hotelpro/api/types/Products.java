/*
 * Serializable container for a list of GrouponRoom entries and a list of HotelRoom entries. Both
 * lists start null, and the setters store the caller's list reference as it is, without copying
 * it.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;
import java.util.List;

public class Products implements Serializable{
    private static final long serialVersionUID = -9001597554426916530L;
    private List<GrouponRoom> groupons;
    private List<HotelRoom> rooms;
    public List<GrouponRoom> getGroupons() {
        return groupons;
    }
    public List<HotelRoom> getRooms() {
        return rooms;
    }
    public void setGroupons(List<GrouponRoom> groupons) {
        this.groupons = groupons;
    }
    public void setRooms(List<HotelRoom> rooms) {
        this.rooms = rooms;
    }
    
}
