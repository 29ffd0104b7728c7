/*
 * Holds one application-control entry, a control code paired with a URL, as an ExoPlayer metadata
 * entry that can cross process boundaries in a Parcel. writeToParcel writes the URL before the
 * code, and CREATOR reads them back in that same order, so the two must change together. No
 * wrapped format or bytes are offered, and media metadata is left untouched.
 */
package app.ait;

import app.ads.MediaDrmFactory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.Objects;

public final class AitControl implements Metadata.Entry {
    public static final Parcelable.Creator<AitControl> CREATOR = new Parcelable.Creator<AitControl>() {
        @Override
        public AitControl[] newArray(int i) {
            return new AitControl[i];
        }

        @Override
        public AitControl createFromParcel(Parcel parcel) {
            // The string is read first to mirror writeToParcel, and requireNonNull makes a parcel
            // holding a null URL fail here rather than yield an entry with a null url.
            String readString = parcel.readString();
            Objects.requireNonNull(readString);
            return new AitControl(parcel.readInt(), readString);
        }
    };
    public final int controlCode;
    public final String url;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final Format getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public final byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public final void populateMediaMetadata(MediaMetadata.Builder callback) {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }

    @Override
    public final String toString() {
        int i = this.controlCode;
        String str = this.url;
        // The value built from the URL and 33 only presizes the builder; the text is always
        // Ait(controlCode=<code>,url=<url>).
        return new StringBuilder(MediaDrmFactory.lengthPlus(str, 33)).append("Ait(controlCode=").append(i).append(",url=").append(str).append(")").toString();
    }

    public AitControl(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }
}
