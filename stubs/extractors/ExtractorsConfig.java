// Stands in for the unidentified extractor-settings holder whose flags constant ExtractorFactory.createExtractors(Uri, Map) reads.
package extractors;

public final class ExtractorsConfig {
    public static final int FLAGS = 0;
}
