/*
 * Decodes a table section whose first byte is 0x74 into a Metadata list of AitControl entries, one
 * for each application entry that carries both a URL base and a URL suffix. Other table ids yield
 * null, and so does a section with no complete entry. A ParsableBitArray walks the buffer's
 * backing array, skipping header and descriptor fields it does not use. After each descriptor and
 * each descriptor loop it resets the position to the declared end, so partly read data cannot
 * shift later reads.
 */
package app.ait;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.common.base.Charsets;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class AitTableParser extends SimpleMetadataDecoder {

    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer byteBuffer) {
        byte tableId = byteBuffer.get();
        Metadata result = null;
        if (tableId == 0x74) {
            // Reading starts at array index zero, so the table-id byte already taken by get() is
            // covered again by the first 8 of the 12 skipped bits.
            ParsableBitArray bits = new ParsableBitArray(byteBuffer.array(), byteBuffer.limit());
            bits.skipBits(12);
            int sectionLength = bits.readBits(12);
            // Section length counts from byte 3, so a length of 100 gives sectionEnd 103 and
            // entriesEnd 99, leaving the trailing 4 bytes out of the entry loop.
            int sectionEnd = bits.getBytePosition() + sectionLength;
            int entriesEnd = sectionEnd - 4;
            // Skips 44 bits of header fields, then reads a 12-bit byte count and skips that many
            // bytes as one block.
            bits.skipBits(44);
            bits.skipBytes(bits.readBits(12));
            // These 16 bits come just before the application entries, which are read until
            // entriesEnd.
            bits.skipBits(16);
            ArrayList arrayList = new ArrayList();
            while (bits.getBytePosition() < entriesEnd) {
                // Each entry opens with 48 skipped bits, then an 8-bit control code, 4 skipped
                // bits and a 12-bit descriptor-loop length.
                bits.skipBits(48);
                int controlCode = bits.readBits(8);
                bits.skipBits(4);
                int descriptorsLength = bits.readBits(12);
                int descriptorsEnd = bits.getBytePosition() + descriptorsLength;
                // Both parts are reset for each entry, so a URL part from one entry never carries
                // over to the next.
                String urlPrefix = null;
                String urlSuffix = null;
                while (bits.getBytePosition() < descriptorsEnd) {
                    int descriptorTag = bits.readBits(8);
                    int descriptorLength = bits.readBits(8);
                    int descriptorEnd = bits.getBytePosition() + descriptorLength;
                    // Tag 2 with kind 3 holds URL bases; urlPrefix is overwritten on each pass, so
                    // the last base read is the one used.
                    if (descriptorTag == 2) {
                        int descriptorKind = bits.readBits(16);
                        bits.skipBits(8);
                        if (descriptorKind == 3) {
                            while (bits.getBytePosition() < descriptorEnd) {
                                int prefixLength = bits.readBits(8);
                                Charset charset = Charsets.US_ASCII;
                                byte[] prefixBytes = new byte[prefixLength];
                                bits.readBytes(prefixBytes, 0, prefixLength);
                                urlPrefix = new String(prefixBytes, charset);
                                // After each base comes a count of extra strings, each
                                // length-prefixed and skipped whole.
                                int skipCount = bits.readBits(8);
                                for (int j = 0; j < skipCount; j++) {
                                    bits.skipBytes(bits.readBits(8));
                                }
                            }
                        }
                    } else if (descriptorTag == 21) {
                        Charset charset2 = Charsets.US_ASCII;
                        byte[] suffixBytes = new byte[descriptorLength];
                        bits.readBytes(suffixBytes, 0, descriptorLength);
                        urlSuffix = new String(suffixBytes, charset2);
                    }
                    // Jumping to the declared end, instead of relying on bytes consumed, keeps the
                    // loop aligned for unhandled tags and for fields left unread.
                    bits.setPosition(descriptorEnd * 8);
                }
                bits.setPosition(descriptorsEnd * 8);
                // An entry missing either part is dropped; an empty suffix gives a copy of the
                // prefix alone, otherwise prefix "base/" and suffix "index.html" give
                // "base/index.html".
                if (!(urlPrefix == null || urlSuffix == null)) {
                    arrayList.add(new AitControl(controlCode, urlSuffix.length() != 0 ? urlPrefix.concat(urlSuffix) : new String(urlPrefix)));
                }
            }
            if (!arrayList.isEmpty()) {
                result = new Metadata(arrayList);
            }
        }
        return result;
    }
}
