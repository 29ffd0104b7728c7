package metrics;

import app.descriptor.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final ClientMetricsEncoder INSTANCE;
    public static final FieldDescriptor clientMetricsDescriptor;

    static {
        INSTANCE = new ClientMetricsEncoder();
        // Built with FieldDescriptor.of from a name only, carrying no Protobuf tag, unlike the
        // other encoders here.
        FieldDescriptor descriptor = FieldDescriptor.of("clientMetrics");
        clientMetricsDescriptor = descriptor;
    }

    public ClientMetricsEncoder() {
        super();
    }

    @Override
    public void encode(Object clientMetrics, Object objectEncoderContext) throws IOException {
        // Any object not implementing ClientMetricsSource throws ClassCastException here.
        ClientMetricsSource clientMetrics2 = (ClientMetricsSource) clientMetrics;
        ((ObjectEncoderContext) objectEncoderContext).add(ClientMetricsEncoder.clientMetricsDescriptor, clientMetrics2.getClientMetrics());
    }
}
