/*
 * Holds the parsed answer of the base list calls: a list of Datum entries, each with an id, an
 * image link and view and download counts kept as strings. Datum implements Parcelable so a single
 * base can be put into an Intent or Bundle and rebuilt on the other side.
 */
package belreno.feat.com.cocbase.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The answer of the base list calls: {"data": [ ... ]}. Counts come as strings.
 */
public class TownHall {
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum implements Parcelable {
        private String id;
        private String linkimg;
        private String countView;
        private String countDown;

        /**
         * Reads the four strings in exactly the order writeToParcel writes them; if one order
         * changes without the other, the fields come back swapped.
         */
        protected Datum(Parcel in) {
            id = in.readString();
            linkimg = in.readString();
            countView = in.readString();
            countDown = in.readString();
        }

        /**
         * Android calls this to rebuild Datum objects, and arrays of them, from a Parcel.
         */
        public static final Creator<Datum> CREATOR = new Creator<Datum>() {
            @Override
            public Datum createFromParcel(Parcel in) {
                return new Datum(in);
            }

            @Override
            public Datum[] newArray(int size) {
                return new Datum[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getLinkimg() {
            return linkimg;
        }

        public String getCountView() {
            return countView;
        }

        public String getCountDown() {
            return countDown;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(linkimg);
            dest.writeString(countView);
            dest.writeString(countDown);
        }
    }
}
