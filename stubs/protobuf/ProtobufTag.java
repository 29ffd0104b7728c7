// Stands in for firebase-encoders-proto's AtProtobuf.ProtobufImpl: a @Protobuf value with a given tag, used as a FieldDescriptor property.
package protobuf;

import java.lang.annotation.Annotation;

public final class ProtobufTag implements Protobuf {
    private final int tag;

    public ProtobufTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Protobuf && ((Protobuf) o).tag() == tag;
    }

    @Override
    public int hashCode() {
        return (127 * "tag".hashCode()) ^ tag;
    }

    @Override
    public String toString() {
        return "@protobuf.Protobuf(tag=" + tag + ")";
    }
}
