/*
 * Exposes a protobuf message's default instance, MessageSet wire-format flag and syntax.
 */
package unnamed;

import com.google.protobuf.ProtoSyntax;
import com.google.protobuf.MessageLite;

public interface MessageInfo {

    MessageLite getDefaultInstance();

    boolean isMessageSetWireFormat();

    ProtoSyntax getSyntax();

}
