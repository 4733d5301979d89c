package unnamed;

import com.google.protobuf.ProtoSyntax;
import com.google.protobuf.u541;

/**
 * Describes a protobuf message type: its default instance, its wire format and its syntax.
 */
public interface MessageInfo {

    u541 getDefaultInstance();

    boolean isMessageSetWireFormat();

    ProtoSyntax getSyntax();

}
