/*
 * Carries one calendar row as three strings: the youn flag, the umdate digits and the anniversary
 * text. It supports both Parcel transfer and Java serialization. writeToParcel and the Parcel
 * constructor keep the same field order, and CREATOR uses that constructor to rebuild instances.
 */
package com.evreza.CalendarLunarSolar;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CalendarLunarSolarModels implements Parcelable, Serializable {
        /**
         * The day adapter treats a youn of 1 as a leap month and slices umdate at character
         * positions 4 to 8, so umdate needs at least eight characters.
         */
        private String youn, umdate, anniversary;

        public CalendarLunarSolarModels(String youn, String umdate, String anniversary) {
                this.youn = youn;
                this.umdate = umdate;
                this.anniversary = anniversary;
        }

        public String getYoun() {
                return youn;
        }

        public String getUmdate() {
                return umdate;
        }

        public String getAnniversary() {
                return anniversary;
        }

        public void setYoun(String youn) {
                this.youn = youn;
        }

        public void setUmdate(String umdate) {
                this.umdate = umdate;
        }

        public void setAnniversary(String anniversary) {
                this.anniversary = anniversary;
        }

        @Override
        public String toString() {
                return "CalendarLunarSolarModels{" +
                        "youn='" + youn + '\'' +
                        ", umdate='" + umdate + '\'' +
                        ", anniversary='" + anniversary + '\'' +
                        '}';
        }

        @Override
        public int describeContents() {
                return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
                // The write order here must match the read order in the Parcel constructor, or the
                // fields come back swapped.
                dest.writeString(youn);
                dest.writeString(umdate);
                dest.writeString(anniversary);
        }

        protected CalendarLunarSolarModels(Parcel in) {
                youn = in.readString();
                umdate = in.readString();
                anniversary = in.readString();
        }

        /**
         * Parcelable implementations need this static CREATOR so the framework can rebuild single
         * objects and arrays from a Parcel.
         */
        public static final Creator<CalendarLunarSolarModels> CREATOR = new Creator<CalendarLunarSolarModels>() {
                @Override
                public CalendarLunarSolarModels createFromParcel(Parcel in) {
                        return new CalendarLunarSolarModels(in);
                }

                @Override
                public CalendarLunarSolarModels[] newArray(int size) {
                        return new CalendarLunarSolarModels[size];
                }
        };
}
