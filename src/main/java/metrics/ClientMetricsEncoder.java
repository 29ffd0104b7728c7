/*
 * Writes the clientMetrics value of a ProtoEncoderDoNotUse object into a Firebase encoder context
 * as one field. Unlike the other encoders in this package, its descriptor is made with
 * FieldDescriptor.of and carries no ProtobufTag.
 */
package metrics;

import com.google.android.datatransport.runtime.ProtoEncoderDoNotUse;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final ClientMetricsEncoder INSTANCE;
    public static final FieldDescriptor clientMetricsDescriptor;

    static {
        INSTANCE = new ClientMetricsEncoder();
        FieldDescriptor descriptor = FieldDescriptor.of("clientMetrics");
        clientMetricsDescriptor = descriptor;
    }

    public ClientMetricsEncoder() {
        super();
    }

    /**
     * The nested metrics object is passed whole, so the context's encoder for that type writes its
     * inner fields.
     */
    @Override
    public void encode(Object clientMetrics, Object objectEncoderContext) throws IOException {
        // Any object not extending ProtoEncoderDoNotUse throws ClassCastException here.
        ProtoEncoderDoNotUse clientMetrics2 = (ProtoEncoderDoNotUse) clientMetrics;
        ((ObjectEncoderContext) objectEncoderContext).add(ClientMetricsEncoder.clientMetricsDescriptor, clientMetrics2.getClientMetrics());
    }
}
