/*
 * Holds one employee record mapped from JSON, with each private final field tied to a JSON key
 * through @SerializedName. The no-arg constructor passes through the mask constructor with every
 * bit set, and that calls the full constructor, so a blank instance has empty strings in its text
 * fields and null everywhere else. No method reassigns a field after construction. equals,
 * hashCode and toString each walk all 29 fields in declaration order. The six getters expose the
 * text fields that the profile screen reads.
 */
package com.lanratia.fleetekuser.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EmpInfo {
    /**
     * Declared as Object, so a generic deserializer such as Gson fills it with whatever shape the
     * JSON holds (a map, list, string, number or boolean) rather than a date type. The same holds
     * for company, designation, department, location and createdDtTm.
     */
    @Expose
    @SerializedName("UpdatedDtTm")
    private final Object updatedDtTm;
    /**
     * Text fields like this one default to an empty string in the mask constructor, but they can
     * still be null when the full constructor receives null.
     */
    @Expose
    @SerializedName("emplMobNo")
    private final String mobileNo;
    /**
     * The List<Object> fields keep their elements untyped, so each element is a generic map, list
     * or scalar. When the object is built through the no-arg constructor, an absent key leaves the
     * list null rather than empty.
     */
    @Expose
    @SerializedName("tripRequestForTrip")
    private final List<Object> tripRequests;
    @Expose
    @SerializedName("tripDropAlertForTrip")
    private final List<Object> tripDropAlerts;
    @Expose
    @SerializedName("tripPickAlertForTrip")
    private final List<Object> tripPickAlerts;
    @Expose
    @SerializedName("emplAddress")
    private final String address;
    @Expose
    @SerializedName("dsgnCode")
    private final String designationCode;
    /**
     * A boxed Integer can hold null, which an int could not, so callers must check it before
     * unboxing.
     */
    @Expose
    @SerializedName("emplCategory")
    private final Integer category;
    @Expose
    @SerializedName("gadiMast")
    private final List<Object> vehicles;
    @Expose
    @SerializedName("compMast")
    private final Object company;
    @Expose
    @SerializedName("locCode")
    private final String locationCode;
    @Expose
    @SerializedName("tripApproveByTrip")
    private final List<Object> tripApprovals;
    @Expose
    @SerializedName("tripRequestByTrip")
    private final List<Object> requestedTrips;
    @Expose
    @SerializedName("Approver")
    private final String approver;
    @Expose
    @SerializedName("emplName")
    private final String name;
    @Expose
    @SerializedName("dsgnMast")
    private final Object designation;
    @Expose
    @SerializedName("emplCodeTrip")
    private final List<Object> tripEmployeeCodes;
    @Expose
    @SerializedName("deptMast")
    private final Object department;
    @Expose
    @SerializedName("EmpIDName")
    private final String empIdName;
    @Expose
    @SerializedName("compCode")
    private final String companyCode;
    @Expose
    @SerializedName("driverIDTrip")
    private final List<Object> driverTrips;
    @Expose
    @SerializedName("emplEmailID")
    private final String email;
    @Expose
    @SerializedName("locMast")
    private final Object location;
    @Expose
    @SerializedName("loginInfo")
    private final List<Object> loginInfo;
    @Expose
    @SerializedName("Fkey")
    private final String foreignKey;
    /**
     * A boxed Boolean has three states (true, false and null for no value), and equals and
     * hashCode treat null as a value of its own.
     */
    @Expose
    @SerializedName("emplIsActive")
    private final Boolean isActive;
    @Expose
    @SerializedName("deptCode")
    private final String departmentCode;
    @Expose
    @SerializedName("CreatedDtTm")
    private final Object createdDtTm;
    @Expose
    @SerializedName("emplCode")
    private final String employeeCode;

    /**
     * Passes 536870911, which is 2^29 − 1 and so sets bits 0 through 28, one for each of the 29
     * fields; every argument is therefore replaced by its default. Having a no-arg constructor
     * also lets Gson create the object through it, so keys absent from the JSON keep those
     * defaults.
     */
    public EmpInfo() {
        this (null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 536870911, null);
    }

    /**
     * Stores each argument as given. The List parameters accept lists of any element type, and the
     * unchecked casts keep the same list objects without copying them, so later changes to a
     * passed list show up in this instance.
     */
    public EmpInfo(Object updatedDtTm, String mobileNo, List<? extends Object> tripRequests, List<? extends Object> tripDropAlerts, List<? extends Object> tripPickAlerts, String address, String designationCode, Integer category, List<? extends Object> vehicles, Object company, String locationCode, List<? extends Object> tripApprovals, List<? extends Object> requestedTrips, String approver, String name, Object designation, List<? extends Object> tripEmployeeCodes, Object department, String empIdName, String companyCode, List<? extends Object> driverTrips, String email, Object location, List<? extends Object> loginInfo, String foreignKey, Boolean isActive, String departmentCode, Object createdDtTm, String employeeCode) {
        this.updatedDtTm = updatedDtTm;
        this.mobileNo = mobileNo;
        this.tripRequests = (List<Object>) tripRequests;
        this.tripDropAlerts = (List<Object>) tripDropAlerts;
        this.tripPickAlerts = (List<Object>) tripPickAlerts;
        this.address = address;
        this.designationCode = designationCode;
        this.category = category;
        this.vehicles = (List<Object>) vehicles;
        this.company = company;
        this.locationCode = locationCode;
        this.tripApprovals = (List<Object>) tripApprovals;
        this.requestedTrips = (List<Object>) requestedTrips;
        this.approver = approver;
        this.name = name;
        this.designation = designation;
        this.tripEmployeeCodes = (List<Object>) tripEmployeeCodes;
        this.department = department;
        this.empIdName = empIdName;
        this.companyCode = companyCode;
        this.driverTrips = (List<Object>) driverTrips;
        this.email = email;
        this.location = location;
        this.loginInfo = (List<Object>) loginInfo;
        this.foreignKey = foreignKey;
        this.isActive = isActive;
        this.departmentCode = departmentCode;
        this.createdDtTm = createdDtTm;
        this.employeeCode = employeeCode;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public EmpInfo(Object updatedDtTm, String mobileNo, List tripRequests, List tripDropAlerts, List tripPickAlerts, String address, String designationCode, Integer category, List vehicles, Object company, String locationCode, List tripApprovals, List requestedTrips, String approver, String name, Object designation, List tripEmployeeCodes, Object department, String empIdName, String companyCode, List driverTrips, String email, Object location, List loginInfo, String foreignKey, Boolean isActive, String departmentCode, Object createdDtTm, String employeeCode, int mask, DefaultConstructorMarker marker) {
        // Bit n stands for parameter n+1 in order: 1 is updatedDtTm, 2 is mobileNo, 4 is
        // tripRequests, and so on up to 268435456 (2^28) for employeeCode. String parameters
        // default to an empty string and all others to null. The marker argument is never read; it
        // only gives this constructor a distinct signature. For example, mask 34 (2 + 32) replaces
        // mobileNo and address with empty strings and keeps every other argument.
        this ((mask & 1) != 0 ? null : updatedDtTm, (mask & 2) != 0 ? "" : mobileNo, (mask & 4) != 0 ? null : tripRequests, (mask & 8) != 0 ? null : tripDropAlerts, (mask & 16) != 0 ? null : tripPickAlerts, (mask & 32) != 0 ? "" : address, (mask & 64) != 0 ? "" : designationCode, (mask & 128) != 0 ? null : category, (mask & 256) != 0 ? null : vehicles, (mask & 512) != 0 ? null : company, (mask & 1024) != 0 ? "" : locationCode, (mask & 2048) != 0 ? null : tripApprovals, (mask & 4096) != 0 ? null : requestedTrips, (mask & 8192) != 0 ? "" : approver, (mask & 16384) != 0 ? "" : name, (mask & 32768) != 0 ? null : designation, (mask & 65536) != 0 ? null : tripEmployeeCodes, (mask & 131072) != 0 ? null : department, (mask & 262144) != 0 ? "" : empIdName, (mask & 524288) != 0 ? "" : companyCode, (mask & 1048576) != 0 ? null : driverTrips, (mask & 2097152) != 0 ? "" : email, (mask & 4194304) != 0 ? null : location, (mask & 8388608) != 0 ? null : loginInfo, (mask & 16777216) != 0 ? "" : foreignKey, (mask & 33554432) != 0 ? null : isActive, (mask & 67108864) != 0 ? "" : departmentCode, (mask & 134217728) != 0 ? null : createdDtTm, (mask & 268435456) != 0 ? "" : employeeCode);
    }

    /**
     * These six getters are the only read access to the fields; the rest are reachable only
     * through equals, hashCode, toString and reflection-based serializers such as Gson.
     */
    public final String getDepartmentCode() {
        return this.departmentCode;
    }

    public final String getDesignationCode() {
        return this.designationCode;
    }

    public final String getEmployeeCode() {
        return this.employeeCode;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getMobileNo() {
        return this.mobileNo;
    }

    /**
     * Returns true at once for the same reference. Otherwise it requires another EmpInfo whose 29
     * fields all match under Intrinsics.areEqual, which treats two nulls as equal and otherwise
     * calls equals, so lists compare element by element. Any other type, including null, gives
     * false.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EmpInfo) {
                EmpInfo that = (EmpInfo) other;
                // The && chain compares fields in declaration order and stops at the first
                // mismatch.
                if (Intrinsics.areEqual (this.updatedDtTm, that.updatedDtTm) && Intrinsics.areEqual (this.mobileNo, that.mobileNo) && Intrinsics.areEqual (this.tripRequests, that.tripRequests) && Intrinsics.areEqual (this.tripDropAlerts, that.tripDropAlerts) && Intrinsics.areEqual (this.tripPickAlerts, that.tripPickAlerts) && Intrinsics.areEqual (this.address, that.address) && Intrinsics.areEqual (this.designationCode, that.designationCode) && Intrinsics.areEqual (this.category, that.category) && Intrinsics.areEqual (this.vehicles, that.vehicles) && Intrinsics.areEqual (this.company, that.company) && Intrinsics.areEqual (this.locationCode, that.locationCode) && Intrinsics.areEqual (this.tripApprovals, that.tripApprovals) && Intrinsics.areEqual (this.requestedTrips, that.requestedTrips) && Intrinsics.areEqual (this.approver, that.approver) && Intrinsics.areEqual (this.name, that.name) && Intrinsics.areEqual (this.designation, that.designation) && Intrinsics.areEqual (this.tripEmployeeCodes, that.tripEmployeeCodes) && Intrinsics.areEqual (this.department, that.department) && Intrinsics.areEqual (this.empIdName, that.empIdName) && Intrinsics.areEqual (this.companyCode, that.companyCode) && Intrinsics.areEqual (this.driverTrips, that.driverTrips) && Intrinsics.areEqual (this.email, that.email) && Intrinsics.areEqual (this.location, that.location) && Intrinsics.areEqual (this.loginInfo, that.loginInfo) && Intrinsics.areEqual (this.foreignKey, that.foreignKey) && Intrinsics.areEqual (this.isActive, that.isActive) && Intrinsics.areEqual (this.departmentCode, that.departmentCode) && Intrinsics.areEqual (this.createdDtTm, that.createdDtTm) && Intrinsics.areEqual (this.employeeCode, that.employeeCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Folds the same 29 fields as equals, multiplying the running value by 31 before adding each
     * next field and counting a null field as 0, so equal objects always give equal hashes; int
     * overflow wraps silently. For example, if every field but employeeCode is null, the running
     * value stays 0 and the result is just employeeCode.hashCode(). A lone non-null updatedDtTm
     * with hash h gives h times 31 to the 28th power, wrapped to an int.
     */
    public int hashCode() {
        Object obj = this.updatedDtTm;
        // result3 stays 0 unless employeeCode is non-null. The last field is added after the final
        // multiply and is not itself multiplied.
        int result3 = 0;
        int result4 = (obj != null ? obj.hashCode () : 0) * 31;
        String str = this.mobileNo;
        int result5 = (result4 + (str != null ? str.hashCode () : 0)) * 31;
        List<Object> list = this.tripRequests;
        int result6 = (result5 + (list != null ? list.hashCode () : 0)) * 31;
        List<Object> list2 = this.tripDropAlerts;
        int result7 = (result6 + (list2 != null ? list2.hashCode () : 0)) * 31;
        List<Object> list3 = this.tripPickAlerts;
        int result8 = (result7 + (list3 != null ? list3.hashCode () : 0)) * 31;
        String str2 = this.address;
        int result9 = (result8 + (str2 != null ? str2.hashCode () : 0)) * 31;
        String str3 = this.designationCode;
        int result10 = (result9 + (str3 != null ? str3.hashCode () : 0)) * 31;
        Integer num = this.category;
        int result11 = (result10 + (num != null ? num.hashCode () : 0)) * 31;
        List<Object> list4 = this.vehicles;
        int result12 = (result11 + (list4 != null ? list4.hashCode () : 0)) * 31;
        Object obj2 = this.company;
        int result13 = (result12 + (obj2 != null ? obj2.hashCode () : 0)) * 31;
        String str4 = this.locationCode;
        int result14 = (result13 + (str4 != null ? str4.hashCode () : 0)) * 31;
        List<Object> list5 = this.tripApprovals;
        int result15 = (result14 + (list5 != null ? list5.hashCode () : 0)) * 31;
        List<Object> list6 = this.requestedTrips;
        int result16 = (result15 + (list6 != null ? list6.hashCode () : 0)) * 31;
        String str5 = this.approver;
        int result17 = (result16 + (str5 != null ? str5.hashCode () : 0)) * 31;
        String str6 = this.name;
        int result18 = (result17 + (str6 != null ? str6.hashCode () : 0)) * 31;
        Object obj3 = this.designation;
        int result19 = (result18 + (obj3 != null ? obj3.hashCode () : 0)) * 31;
        List<Object> list7 = this.tripEmployeeCodes;
        int result20 = (result19 + (list7 != null ? list7.hashCode () : 0)) * 31;
        Object obj4 = this.department;
        int result21 = (result20 + (obj4 != null ? obj4.hashCode () : 0)) * 31;
        String str7 = this.empIdName;
        int result22 = (result21 + (str7 != null ? str7.hashCode () : 0)) * 31;
        String str8 = this.companyCode;
        int result23 = (result22 + (str8 != null ? str8.hashCode () : 0)) * 31;
        List<Object> list8 = this.driverTrips;
        int result24 = (result23 + (list8 != null ? list8.hashCode () : 0)) * 31;
        String str9 = this.email;
        int result25 = (result24 + (str9 != null ? str9.hashCode () : 0)) * 31;
        Object obj5 = this.location;
        int result26 = (result25 + (obj5 != null ? obj5.hashCode () : 0)) * 31;
        List<Object> list9 = this.loginInfo;
        int result27 = (result26 + (list9 != null ? list9.hashCode () : 0)) * 31;
        String str10 = this.foreignKey;
        int result28 = (result27 + (str10 != null ? str10.hashCode () : 0)) * 31;
        Boolean bool = this.isActive;
        int result29 = (result28 + (bool != null ? bool.hashCode () : 0)) * 31;
        String str11 = this.departmentCode;
        int result30 = (result29 + (str11 != null ? str11.hashCode () : 0)) * 31;
        Object obj6 = this.createdDtTm;
        int result31 = (result30 + (obj6 != null ? obj6.hashCode () : 0)) * 31;
        String str12 = this.employeeCode;
        if (str12 != null) {
            result3 = str12.hashCode ();
        }
        return result31 + result3;
    }

    /**
     * Builds "EmpInfo(" followed by label=value pairs separated by ", " and a closing ")". Null
     * fields print as "null", and lists print through their own toString. Most labels equal the
     * JSON keys, but updatedDtTm, approver, empIDName, fkey and createdDtTm differ in case from
     * UpdatedDtTm, Approver, EmpIDName, Fkey and CreatedDtTm.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder ();
        sb.append ("EmpInfo(updatedDtTm=");
        sb.append (this.updatedDtTm);
        sb.append (", ");
        sb.append ("emplMobNo=");
        sb.append (this.mobileNo);
        sb.append (", ");
        sb.append ("tripRequestForTrip=");
        sb.append (this.tripRequests);
        sb.append (", ");
        sb.append ("tripDropAlertForTrip=");
        sb.append (this.tripDropAlerts);
        sb.append (", ");
        sb.append ("tripPickAlertForTrip=");
        sb.append (this.tripPickAlerts);
        sb.append (", ");
        sb.append ("emplAddress=");
        sb.append (this.address);
        sb.append (", ");
        sb.append ("dsgnCode=");
        sb.append (this.designationCode);
        sb.append (", ");
        sb.append ("emplCategory=");
        sb.append (this.category);
        sb.append (", ");
        sb.append ("gadiMast=");
        sb.append (this.vehicles);
        sb.append (", ");
        sb.append ("compMast=");
        sb.append (this.company);
        sb.append (", ");
        sb.append ("locCode=");
        sb.append (this.locationCode);
        sb.append (", ");
        sb.append ("tripApproveByTrip=");
        sb.append (this.tripApprovals);
        sb.append (", ");
        sb.append ("tripRequestByTrip=");
        sb.append (this.requestedTrips);
        sb.append (", ");
        sb.append ("approver=");
        sb.append (this.approver);
        sb.append (", ");
        sb.append ("emplName=");
        sb.append (this.name);
        sb.append (", ");
        sb.append ("dsgnMast=");
        sb.append (this.designation);
        sb.append (", ");
        sb.append ("emplCodeTrip=");
        sb.append (this.tripEmployeeCodes);
        sb.append (", ");
        sb.append ("deptMast=");
        sb.append (this.department);
        sb.append (", ");
        sb.append ("empIDName=");
        sb.append (this.empIdName);
        sb.append (", ");
        sb.append ("compCode=");
        sb.append (this.companyCode);
        sb.append (", ");
        sb.append ("driverIDTrip=");
        sb.append (this.driverTrips);
        sb.append (", ");
        sb.append ("emplEmailID=");
        sb.append (this.email);
        sb.append (", ");
        sb.append ("locMast=");
        sb.append (this.location);
        sb.append (", ");
        sb.append ("loginInfo=");
        sb.append (this.loginInfo);
        sb.append (", ");
        sb.append ("fkey=");
        sb.append (this.foreignKey);
        sb.append (", ");
        sb.append ("emplIsActive=");
        sb.append (this.isActive);
        sb.append (", ");
        sb.append ("deptCode=");
        sb.append (this.departmentCode);
        sb.append (", ");
        sb.append ("createdDtTm=");
        sb.append (this.createdDtTm);
        sb.append (", ");
        sb.append ("emplCode=");
        sb.append (this.employeeCode);
        sb.append (")");
        return sb.toString ();
    }
}
