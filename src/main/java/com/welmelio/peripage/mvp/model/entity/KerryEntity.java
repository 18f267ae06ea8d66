/*
 * Gson and Serializable wrapper for a shipment-tracking response nested as res, then shipment,
 * then four strings: con_no, ref_no, status_code and status_desc. Every level is a static nested
 * class that implements Serializable, because Java serialization of a KerryEntity also writes its
 * res and shipment objects. Getters return stored values unchanged, so a missing key leaves null
 * at that level, and a chain like getRes().getShipment() needs a null check at each step.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 快递官网的实体类
 */
public class KerryEntity implements Serializable{

  /**
   * Null when the response has no "res" key.
   */
  @SerializedName("res")
  private ResBean res;

  public ResBean getRes() {
    return res;
  }

  public void setRes(ResBean res) {
    this.res = res;
  }

  @Override public String toString() {
    return "KerryEntity{" +
            "res=" + res +
            '}';
  }

  /**
   * Implements Serializable because writing a KerryEntity also writes this object; without it,
   * serialization would throw NotSerializableException.
   */
  public static class ResBean implements Serializable{

    @SerializedName("shipment")
    private ShipmentBean shipment;

    public ShipmentBean getShipment() {
      return shipment;
    }

    public void setShipment(ShipmentBean shipment) {
      this.shipment = shipment;
    }

    @Override public String toString() {
      return "ResBean{" +
              "shipment=" + shipment +
              '}';
    }

    public static class ShipmentBean implements Serializable{

      @SerializedName("con_no")
      private String con_no;
      @SerializedName("ref_no")
      private String ref_no;
      /**
       * Kept as a string, so compare it with equals rather than ==.
       */
      @SerializedName("status_code")
      private String status_code;
      @SerializedName("status_desc")
      private String status_desc;

      public String getCon_no() {
        return con_no;
      }

      public String getRef_no() {
        return ref_no;
      }

      public String getStatus_code() {
        return status_code;
      }

      public String getStatus_desc() {
        return status_desc;
      }

      public void setCon_no(String con_no) {
        this.con_no = con_no;
      }

      public void setRef_no(String ref_no) {
        this.ref_no = ref_no;
      }

      public void setStatus_code(String status_code) {
        this.status_code = status_code;
      }

      public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
      }

      @Override public String toString() {
        return "ShipmentBean{" +
                "con_no='" + con_no + '\'' +
                ", ref_no='" + ref_no + '\'' +
                ", status_code='" + status_code + '\'' +
                ", status_desc='" + status_desc + '\'' +
                '}';
      }
    }
  }
}
