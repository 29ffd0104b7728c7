package metrics;

import app.ads.AdHelper;
import app.ads.AdViewUtils;

import app.descriptor.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.HashMap;

import model.TimeWindow;

import protobuf.Protobuf;
import protobuf.ProtobufTag;

public final class TimeWindowEncoder implements ObjectEncoder {
    public static final TimeWindowEncoder INSTANCE;
    public static final FieldDescriptor endMsDescriptor;
    public static final FieldDescriptor startMsDescriptor;

    static {
        // startMs is tagged 1 and endMs 2, though endMs is declared first.
        INSTANCE = new TimeWindowEncoder();
        HashMap startProperties;
        startProperties = AdHelper.hashMapOf(Protobuf.class, new ProtobufTag(1));
        startMsDescriptor = new FieldDescriptor("startMs", AdViewUtils.unmodifiableCopy(startProperties), null);
        HashMap endProperties;
        // In protobuf output the tag, not the name, identifies the field, so changing it changes
        // the encoded form.
        endProperties = AdHelper.hashMapOf(Protobuf.class, new ProtobufTag(2));
        endMsDescriptor = new FieldDescriptor("endMs", AdViewUtils.unmodifiableCopy(endProperties), null);
    }

    public TimeWindowEncoder() {
        super();
    }

    @Override
    public void encode(Object timeWindow, Object objectEncoderContext) throws IOException {
        // The start is written before the end. Any other object type throws ClassCastException
        // here.
        TimeWindow window = (TimeWindow) timeWindow;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        context.add(TimeWindowEncoder.startMsDescriptor, window.startMs);
        context.add(TimeWindowEncoder.endMsDescriptor, window.endMs);
    }
}
