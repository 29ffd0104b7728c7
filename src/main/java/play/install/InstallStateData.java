/*
 * Immutable snapshot of an install's progress: status, bytes downloaded, total bytes, error code
 * and package name. Each accessor returns the field set in the constructor. equals, hashCode and
 * toString are derived from all five values, so two snapshots with the same values behave alike in
 * comparisons and as map keys.
 */
package play.install;

import com.google.android.play.core.install.InstallState;

import java.util.Objects;

public final class InstallStateData extends InstallState {
    public final int installStatus;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final int installErrorCode;
    public final String packageName;

    public InstallStateData(int installStatus, long bytesDownloaded, long totalBytesToDownload, int installErrorCode, String packageName) {
        this.installStatus = installStatus;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.installErrorCode = installErrorCode;
        // Only packageName is checked. A null throws NullPointerException with the message "Null
        // packageName", which lets equals and hashCode call methods on it without further checks.
        this.packageName = Objects.requireNonNull(packageName, "Null packageName");
    }

    @Override
    public final long bytesDownloaded() {
        return this.bytesDownloaded;
    }

    @Override
    public final int installErrorCode() {
        return this.installErrorCode;
    }

    @Override
    public final int installStatus() {
        return this.installStatus;
    }

    @Override
    public final String packageName() {
        return this.packageName;
    }

    @Override
    public final long totalBytesToDownload() {
        return this.totalBytesToDownload;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any InstallState is compared through its accessors, so an instance of another
        // implementation with the same five values counts as equal.
        if (object instanceof InstallState) {
            var otherInstallState = (InstallState) object;
            return this.installStatus == otherInstallState.installStatus()
                    && this.bytesDownloaded == otherInstallState.bytesDownloaded()
                    && this.totalBytesToDownload == otherInstallState.totalBytesToDownload()
                    && this.installErrorCode == otherInstallState.installErrorCode()
                    && this.packageName.equals(otherInstallState.packageName());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        var myInstallStatus = this.installStatus;
        // Starts from installStatus ^ 1000003, then multiplies by 1000003 and XORs in each next
        // field. Longs are folded to int by XORing their high and low halves, so 0x100000005
        // becomes 1 ^ 5 = 4.
        return (((((((myInstallStatus ^ 1000003) * 1000003 ^ (int) (this.bytesDownloaded ^ (this.bytesDownloaded >>> 32))) * 1000003) ^ (int) (this.totalBytesToDownload ^ (this.totalBytesToDownload >>> 32))) * 1000003) ^ this.installErrorCode) * 1000003) ^ this.packageName.hashCode();
    }


    @Override
    public final String toString() {
        // Prints all five fields under the name InstallState.
        var myInstallStatus = this.installStatus;
        var myBytesDownloaded = this.bytesDownloaded;
        var myTotalBytesToDownload = this.totalBytesToDownload;
        var myInstallErrorCode = this.installErrorCode;
        return "InstallState{installStatus=" + myInstallStatus + ", bytesDownloaded=" + myBytesDownloaded + ", totalBytesToDownload=" + myTotalBytesToDownload + ", installErrorCode=" + myInstallErrorCode + ", packageName=" + this.packageName + "}";
    }
}
