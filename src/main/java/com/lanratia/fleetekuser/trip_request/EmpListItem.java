/*
 * Holds one employee row as read from JSON by Gson: a combined code-and-name label shown in the
 * list, the employee code, and a selection flag set by the app. Both JSON fields are final and
 * have no setters, so once Gson fills them only the flag can change.
 */
package com.lanratia.fleetekuser.trip_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is the model for employee list item.
 *
 * Two fields - emplCodeName, emplCode
 *
 * emplCodeName - employee id and employee name (shown in the list)
 * and emplCode - employee code.
 */
public final class EmpListItem {

    @Expose
    @SerializedName(value = "emplCodeName")
    private final String emplCodeName;

    @Expose
    @SerializedName(value = "emplCode")
    private final String emplCode;

    /**
     * This flag has no Gson annotations, so it is UI state only. The adapter's check treats null
     * and false alike as unselected.
     */
    private Boolean selected;

    public EmpListItem() {
        this(null, null, null);
    }

    public EmpListItem(String emplCodeName, String emplCode,
                       Boolean selected) {
        this.emplCodeName = emplCodeName;
        this.emplCode = emplCode;
        this.selected = selected;
    }

    public String getEmplCode() {
        return emplCode;
    }

    public String getEmplCodeName() {
        return emplCodeName;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof EmpListItem))
            return false;

        EmpListItem item = (EmpListItem) other;

        // Each field is compared with Kotlin's null-safe areEqual. Two items with the same label
        // and code but different selection flags are therefore unequal.
        if (Intrinsics.areEqual(this.emplCodeName, item.emplCodeName) &&
                Intrinsics.areEqual(this.emplCode, item.emplCode) &&
                Intrinsics.areEqual(this.selected, item.selected))
            return true;

        return false;
    }

    @Override
    public int hashCode() {
        // Items with equal fields give equal results. With only emplCode set to "A" (hash 65), the
        // result is 31*(31*0+65)+0 = 2015.
        int result = this.emplCodeName != null ? this.emplCodeName.hashCode() : 0;
        result = 31 * result + (this.emplCode != null ? this.emplCode.hashCode() : 0);
        result = 31 * result + (this.selected != null ? this.selected.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EmpListItem(emplCodeName=" + this.emplCodeName + ", emplCode=" + this.emplCode + ", selected=" + this.selected + ')';
    }
}
