/*
 * Holds one destination row as read from JSON by Gson: a name that can be changed later, a fixed
 * code, and a selection flag that only the app sets. Equality and the hash code cover all three
 * fields and handle nulls, so changing the selection flag changes both.
 */
package com.lanratia.fleetekuser.trip_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is the model for destination list item;
 * This class consists of two fields - destName, destCode
 *
 * destName = destination name (it will be shown to the user by the list item view)
 * destCode = destination code (shown next to the name).
 */
public final class DestinationItem {

    @Expose
    @SerializedName(value = "destName")
    private String destName;

    @Expose
    @SerializedName(value = "destCode")
    private final String destCode;

    /**
     * This flag has no Gson annotations, so it holds UI state only. A Gson built to skip unexposed
     * fields neither reads nor writes it. The adapter's check against true treats null as
     * unselected.
     */
    private Boolean selected;

    /**
     * Leaves every field null, which gives Gson a no-argument constructor to build the object
     * before filling the annotated fields.
     */
    public DestinationItem() {
        this(null, null, null);
    }

    public DestinationItem(String destName, String destCode,
                           Boolean selected) {
        this.destName = destName;
        this.destCode = destCode;
        this.selected = selected;
    }

    public String getDestCode() {
        return destCode;
    }

    public String getDestName() {
        return destName;
    }

    public Boolean getSelected() {
        return this.selected;
    }

    public void setDestName(String destName) {
        this.destName = destName;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DestinationItem)) return false;
        DestinationItem destinationItem = (DestinationItem) other;
        return Intrinsics.areEqual(this.destName, destinationItem.destName) &&
                Intrinsics.areEqual(destCode, destinationItem.destCode) &&
                Intrinsics.areEqual(selected, destinationItem.selected);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier scheme with 0 for null. With only selected set to TRUE, the
        // result is 31*(31*0+0)+1231 = 1231.
        int result = destName != null ? destName.hashCode() : 0;
        result = 31 * result + (destCode != null ? destCode.hashCode() : 0);
        result = 31 * result + (selected != null ? selected.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DestinationItem(destName=" + this.destName + ", destCode=" + this.destCode + ", selected=" + this.selected + ')';
    }
}
