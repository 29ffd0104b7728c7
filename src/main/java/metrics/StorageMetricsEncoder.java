package metrics;

import app.ads.AdHelper;
import app.ads.AdViewUtils;

import app.descriptor.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.HashMap;

import model.StorageMetricsHolder;

import protobuf.Protobuf;
import protobuf.ProtobufTag;

public final class StorageMetricsEncoder implements ObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE;
    public static final FieldDescriptor storageMetricsDescriptor;

    static {
        INSTANCE = new StorageMetricsEncoder();
        // The field is tagged 1. In protobuf output the tag, not the name, identifies the field,
        // so changing it changes the encoded form.
        HashMap properties = AdHelper.hashMapOf(Protobuf.class, new ProtobufTag(1));
        storageMetricsDescriptor = new FieldDescriptor("storageMetrics", AdViewUtils.unmodifiableCopy(properties), null);
    }

    public StorageMetricsEncoder() {
        super();
    }

    @Override
    public void encode(Object storageMetrics, Object objectEncoderContext) throws IOException {
        // Any other object type throws ClassCastException here.
        StorageMetricsHolder holder = (StorageMetricsHolder) storageMetrics;
        ((ObjectEncoderContext) objectEncoderContext).add(StorageMetricsEncoder.storageMetricsDescriptor, holder.storageMetrics);
    }
}
