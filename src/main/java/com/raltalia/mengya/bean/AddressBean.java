/*
 * Holds the user's address list as sent by the server, with each entry carrying its contact,
 * region text and the ids of province, city and county. The list has no initializer, so it stays
 * null until set.
 */
package com.raltalia.mengya.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class AddressBean extends BaseBean {
    private List<Datas> datas;

    public List<Datas> getDatas() {
        return datas;
    }

    /**
     * One address; is_mr is 1 for the default address. Parcelable so screens can hand it on.
     */
    public static class Datas extends BaseBean implements Parcelable {
        private String id;
        private String name;
        private String tel;
        private String address;
        private String region;
        private String provinceid;
        private String cityid;
        private String countyid;
        private int is_mr;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getAddress() {
            return address;
        }

        public String getRegion() {
            return region;
        }

        public String getProvinceid() {
            return provinceid;
        }

        public String getCityid() {
            return cityid;
        }

        public String getCountyid() {
            return countyid;
        }

        public int getIs_mr() {
            return is_mr;
        }

        public Datas() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: eight strings, then the int; adding a
         * field means adding it at the same place in both methods.
         */
        protected Datas(Parcel in) {
            id = in.readString();
            name = in.readString();
            tel = in.readString();
            address = in.readString();
            region = in.readString();
            provinceid = in.readString();
            cityid = in.readString();
            countyid = in.readString();
            is_mr = in.readInt();
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the address fields are written; error and msg from BaseBean are not, so an
            // entry rebuilt from a parcel has error 0 and msg null.
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(tel);
            dest.writeString(address);
            dest.writeString(region);
            dest.writeString(provinceid);
            dest.writeString(cityid);
            dest.writeString(countyid);
            dest.writeInt(is_mr);
        }

        /**
         * Parcelable needs this static field to rebuild entries; newArray hands back an array
         * whose slots are all null.
         */
        public static final Creator<Datas> CREATOR = new Creator<Datas>() {
            @Override
            public Datas createFromParcel(Parcel in) {
                return new Datas(in);
            }

            @Override
            public Datas[] newArray(int size) {
                return new Datas[size];
            }
        };
    }
}
