package app.ait;

import h1.c_2;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

import x6.u_2;

import y5.d_2;

public final class AitTableParser extends c_2 {

    @Override
    public final y5.a_2 g(d_2 inputBuffer, ByteBuffer byteBuffer) {
        // Only a section starting with table id 0x74 is parsed. Any other id returns null.
        byte tableId = byteBuffer.get();
        y5.a_2 result = null;
        if (tableId == 0x74) {
            u_2 bits = new u_2(byteBuffer.array(), byteBuffer.limit());
            bits.m(12);
            int sectionLength = bits.g(12);
            // sectionEnd is measured from just after the length field. Entries stop 4 bytes before
            // it, so those trailing bytes are never read as entries: length 100 read at position 3
            // gives sectionEnd 103 and entriesEnd 99.
            int sectionEnd = bits.d() + sectionLength;
            int entriesEnd = sectionEnd - 4;
            bits.m(44);
            bits.n(bits.g(12));
            bits.m(16);
            ArrayList arrayList = new ArrayList();
            while (bits.d() < entriesEnd) {
                bits.m(48);
                int controlCode = bits.g(8);
                bits.m(4);
                // The 12-bit descriptors length bounds the inner loop for this entry only.
                int descriptorsLength = bits.g(12);
                int descriptorsEnd = bits.d() + descriptorsLength;
                String urlPrefix = null;
                String urlSuffix = null;
                while (bits.d() < descriptorsEnd) {
                    int descriptorTag = bits.g(8);
                    int descriptorLength = bits.g(8);
                    int descriptorEnd = bits.d() + descriptorLength;
                    // Tag 2 with kind 3 supplies the url prefix. Tag 21 uses its whole body as the
                    // suffix. Other tags are skipped.
                    if (descriptorTag == 2) {
                        int descriptorKind = bits.g(16);
                        bits.m(8);
                        if (descriptorKind == 3) {
                            while (bits.d() < descriptorEnd) {
                                int prefixLength = bits.g(8);
                                Charset charset = m8.c_2.a;
                                byte[] prefixBytes = new byte[prefixLength];
                                bits.i(prefixBytes, prefixLength);
                                // A later prefix or suffix within the same entry overwrites an
                                // earlier one.
                                urlPrefix = new String(prefixBytes, charset);
                                int skipCount = bits.g(8);
                                for (int j = 0; j < skipCount; j++) {
                                    bits.n(bits.g(8));
                                }
                            }
                        }
                    } else if (descriptorTag == 21) {
                        Charset charset2 = m8.c_2.a;
                        byte[] suffixBytes = new byte[descriptorLength];
                        bits.i(suffixBytes, descriptorLength);
                        urlSuffix = new String(suffixBytes, charset2);
                    }
                    // Jumping to the descriptor end skips unknown tags and any unread bytes. The
                    // byte end is scaled by 8.
                    bits.k(descriptorEnd * 8);
                }
                bits.k(descriptorsEnd * 8);
                // An entry is kept only when both parts were found. An empty suffix leaves the
                // prefix alone; prefix "p/" and suffix "x" give "p/x".
                if (!(urlPrefix == null || urlSuffix == null)) {
                    arrayList.add(new AitControl(controlCode, urlSuffix.length() != 0 ? urlPrefix.concat(urlSuffix) : new String(urlPrefix)));
                }
            }
            // With no complete entries the result stays null rather than an empty list.
            if (!arrayList.isEmpty()) {
                result = new y5.a_2(arrayList);
            }
        }
        return result;
    }
}
