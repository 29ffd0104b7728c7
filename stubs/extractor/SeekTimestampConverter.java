// Stands in for ExoPlayer's BinarySearchSeeker.SeekTimestampConverter (protected there): maps a seek time to the stream's target value.
package extractor;

public interface SeekTimestampConverter {
    long timeUsToTargetTime(long timeUs);
}
