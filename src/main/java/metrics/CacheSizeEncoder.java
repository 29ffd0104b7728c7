package metrics;

import app.ads.AdHelper;
import app.ads.AdViewUtils;

import app.descriptor.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.HashMap;

import model.CacheSize;

import protobuf.Protobuf;
import protobuf.ProtobufTag;

public final class CacheSizeEncoder implements ObjectEncoder {
    public static final CacheSizeEncoder INSTANCE;
    public static final FieldDescriptor currentCacheSizeBytesDescriptor;
    public static final FieldDescriptor maxCacheSizeBytesDescriptor;

    static {
        // The current size is tagged 1 and the maximum size 2.
        INSTANCE = new CacheSizeEncoder();
        HashMap currentProperties;
        currentProperties = AdHelper.hashMapOf(Protobuf.class, new ProtobufTag(1));
        currentCacheSizeBytesDescriptor = new FieldDescriptor("currentCacheSizeBytes", AdViewUtils.unmodifiableCopy(currentProperties), null);
        HashMap maxProperties;
        // In protobuf output the tag, not the name, identifies the field, so changing it changes
        // the encoded form.
        maxProperties = AdHelper.hashMapOf(Protobuf.class, new ProtobufTag(2));
        maxCacheSizeBytesDescriptor = new FieldDescriptor("maxCacheSizeBytes", AdViewUtils.unmodifiableCopy(maxProperties), null);
    }

    public CacheSizeEncoder() {
        super();
    }

    @Override
    public void encode(Object cacheSize, Object objectEncoderContext) throws IOException {
        // The current size is written before the maximum. Any other object type throws
        // ClassCastException here.
        CacheSize size = (CacheSize) cacheSize;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        context.add(CacheSizeEncoder.currentCacheSizeBytesDescriptor, size.currentCacheSizeBytes);
        context.add(CacheSizeEncoder.maxCacheSizeBytesDescriptor, size.maxCacheSizeBytes);
    }
}
