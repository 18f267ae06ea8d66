/*
 * Nested request built as three layers: the outer object holds a ReqBean under "req", which holds
 * a ShipmentBean under "shipment". ShipmentBean carries two parallel sets of name, phone, address,
 * subdistrict, district, province, zipcode, email and contact fields, one prefixed s_ and one r_,
 * plus product_description, ref_no and cod_amount. Callers build it from the inside out with the
 * setters and pass the outer object to Gson, which nests the JSON the same way. All three layers
 * implement Serializable, so a whole instance can also go through Java serialization.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KerryRequestEntity implements Serializable {

    /**
     * Null until setReq is called. Gson's default settings then skip it, and the outer object
     * serializes as an empty JSON object.
     */
    @SerializedName("req")
    private ReqBean req;

    public ReqBean getReq() {
        return req;
    }

    public void setReq(ReqBean req) {
        this.req = req;
    }

    /**
     * Delegates to ReqBean.toString, which calls ShipmentBean.toString, so the whole nest prints
     * as one string. A null layer prints as null.
     */
    @Override
    public String toString() {
        return "KerryRequestEntity{" +
                "req=" + req +
                '}';
    }

    /**
     * Middle layer that only places the shipment under the "shipment" key inside "req"; it adds no
     * data of its own.
     */
    public static class ReqBean implements Serializable {

        @SerializedName("shipment")
        private ShipmentBean shipment;

        public ShipmentBean getShipment() {
            return shipment;
        }

        public void setShipment(ShipmentBean shipment) {
            this.shipment = shipment;
        }


        @Override
        public String toString() {
            return "ReqBean{" +
                    "shipment=" + shipment +
                    '}';
        }

        /**
         * Its getters fall into two groups. Some return the raw field, which may be null. Others
         * check the field with TextUtils.isEmpty and return a fallback when it is null or empty.
         * Gson's default reflective serialization reads fields, not getters, so those fallbacks
         * reach only code that calls the getters.
         */
        public static class ShipmentBean implements Serializable {

            /**
             * Starts at -1 instead of Java's default 0. Being a primitive, it is always written,
             * and it goes out as -1 when setCod_amount was never called.
             */
            @SerializedName("cod_amount")
            private int cod_amount = -1;

            public int getCod_amount() {
                return cod_amount;
            }

            @SerializedName("s_name")
            private String s_name;
            @SerializedName("s_phone")
            private String s_phone;
            @SerializedName("s_address")
            private String s_address;
            @SerializedName("s_subdistrict")
            private String s_subdistrict;
            @SerializedName("s_district")
            private String s_district;
            @SerializedName("s_province")
            private String s_province;
            @SerializedName("s_zipcode")
            private String s_zipcode;
            @SerializedName("s_email")
            private String s_email;
            @SerializedName("s_contact")
            private String s_contact;
            @SerializedName("r_name")
            private String r_name;
            @SerializedName("r_phone")
            private String r_phone;
            @SerializedName("r_address")
            private String r_address;
            @SerializedName("r_subdistrict")
            private String r_subdistrict;
            @SerializedName("r_district")
            private String r_district;
            @SerializedName("r_province")
            private String r_province;
            @SerializedName("r_zipcode")
            private String r_zipcode;
            @SerializedName("r_email")
            private String r_email;
            @SerializedName("r_contact")
            private String r_contact;
            @SerializedName("product_description")
            private String product_description;
            @SerializedName("ref_no")
            private String ref_no;

            /**
             * Returns the raw field, so the result is null if setProduct_description was never
             * called.
             */
            public String getProduct_description() {
                return product_description;
            }

            /**
             * Turns a null or empty address into "", so callers can display or concatenate it
             * without a null check.
             */
            public String getR_address() {
                return TextUtils.isEmpty(r_address)?"":r_address;
            }

            public String getR_contact() {
                return r_contact;
            }

            public String getR_district() {
                return r_district;
            }

            public String getR_email() {
                return r_email;
            }

            /**
             * Uses the same empty-to-"" rule as getR_address, as do getR_phone, getR_zipcode and
             * getRef_no. getR_contact, getR_district, getR_email, getR_province and
             * getR_subdistrict return the raw field and may return null.
             */
            public String getR_name() {
                return TextUtils.isEmpty(r_name)?"":r_name;
            }

            public String getR_phone() {
                return TextUtils.isEmpty(r_phone)?"":r_phone;
            }

            public String getR_province() {
                return r_province;
            }

            public String getR_subdistrict() {
                return r_subdistrict;
            }

            public String getR_zipcode() {
                return TextUtils.isEmpty(r_zipcode)?"":r_zipcode;
            }

            public String getRef_no() {
                return TextUtils.isEmpty(ref_no)?"":ref_no;
            }

            /**
             * Unlike the r_ getters, a null or empty s_address falls back to a fixed non-empty
             * string, not to "". For example, a shipment built with only r_ fields returns that
             * string here.
             */
            public String getS_address() {
                return TextUtils.isEmpty(s_address)?"PeriPage":s_address;
            }

            public String getS_contact() {
                return s_contact;
            }

            public String getS_district() {
                return s_district;
            }

            public String getS_email() {
                return s_email;
            }

            public String getS_name() {
                return s_name;
            }

            public String getS_phone() {
                return s_phone;
            }

            public String getS_province() {
                return s_province;
            }

            public String getS_subdistrict() {
                return s_subdistrict;
            }

            /**
             * Falls back to a fixed code when s_zipcode is null or empty. Among the s_ getters
             * only this one and getS_address have fallbacks; the rest return the raw field.
             */
            public String getS_zipcode() {
                return TextUtils.isEmpty(s_zipcode)?"10500":s_zipcode;
            }

            /**
             * The setters store values as given, with no trimming or checks. An empty string
             * stored in s_address or s_zipcode still reads back as that getter's fallback.
             */
            public void setCod_amount(int cod_amount) {
                this.cod_amount = cod_amount;
            }

            public void setProduct_description(String product_description) {
                this.product_description = product_description;
            }

            public void setR_address(String r_address) {
                this.r_address = r_address;
            }

            public void setR_contact(String r_contact) {
                this.r_contact = r_contact;
            }

            public void setR_district(String r_district) {
                this.r_district = r_district;
            }

            public void setR_email(String r_email) {
                this.r_email = r_email;
            }

            public void setR_name(String r_name) {
                this.r_name = r_name;
            }

            public void setR_phone(String r_phone) {
                this.r_phone = r_phone;
            }

            public void setR_province(String r_province) {
                this.r_province = r_province;
            }

            public void setR_subdistrict(String r_subdistrict) {
                this.r_subdistrict = r_subdistrict;
            }

            public void setR_zipcode(String r_zipcode) {
                this.r_zipcode = r_zipcode;
            }

            public void setRef_no(String ref_no) {
                this.ref_no = ref_no;
            }

            public void setS_address(String s_address) {
                this.s_address = s_address;
            }

            public void setS_contact(String s_contact) {
                this.s_contact = s_contact;
            }

            public void setS_district(String s_district) {
                this.s_district = s_district;
            }

            public void setS_email(String s_email) {
                this.s_email = s_email;
            }

            public void setS_name(String s_name) {
                this.s_name = s_name;
            }

            public void setS_phone(String s_phone) {
                this.s_phone = s_phone;
            }

            public void setS_province(String s_province) {
                this.s_province = s_province;
            }

            public void setS_subdistrict(String s_subdistrict) {
                this.s_subdistrict = s_subdistrict;
            }

            public void setS_zipcode(String s_zipcode) {
                this.s_zipcode = s_zipcode;
            }


            /**
             * Prints the raw fields, not the getter results, so a null s_address shows as null
             * here while getS_address returns its fallback. cod_amount and ref_no come last, out
             * of declaration order.
             */
            @Override
            public String toString() {
                return "ShipmentBean{" +
                        "s_name='" + s_name + '\'' +
                        ", s_phone='" + s_phone + '\'' +
                        ", s_address='" + s_address + '\'' +
                        ", s_subdistrict='" + s_subdistrict + '\'' +
                        ", s_district='" + s_district + '\'' +
                        ", s_province='" + s_province + '\'' +
                        ", s_zipcode='" + s_zipcode + '\'' +
                        ", s_email='" + s_email + '\'' +
                        ", s_contact='" + s_contact + '\'' +
                        ", r_name='" + r_name + '\'' +
                        ", r_phone='" + r_phone + '\'' +
                        ", r_address='" + r_address + '\'' +
                        ", r_subdistrict='" + r_subdistrict + '\'' +
                        ", r_district='" + r_district + '\'' +
                        ", r_province='" + r_province + '\'' +
                        ", r_zipcode='" + r_zipcode + '\'' +
                        ", r_email='" + r_email + '\'' +
                        ", r_contact='" + r_contact + '\'' +
                        ", product_description='" + product_description + '\'' +
                        ", cod_amount=" + cod_amount +
                        ", ref_no='" + ref_no + '\'' +
                        '}';
            }
        }
    }
}
