/*
 * Declares the parsing operations for one message type. There is a partial parse from a
 * CodedInputStream, parseFrom overloads for CodedInputStream, byte array, ByteBuffer, ByteString
 * and InputStream, each with and without an extension registry, and length-delimited reads from an
 * InputStream. Only parsePartialFrom returns MessageType; the others return MessageLite.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Parses protocol messages of type {@code MessageType} from several kinds of input.
 */
public interface MessageParser<MessageType> {

  /**
   * In protobuf naming, a partial parse does not require every required field to be set.
   */
  MessageType parsePartialFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  com.google.protobuf.MessageLite parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException;

  com.google.protobuf.MessageLite parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  com.google.protobuf.MessageLite parseFrom(
      byte[] data) throws InvalidProtocolBufferException;

  com.google.protobuf.MessageLite parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  com.google.protobuf.MessageLite parseFrom(ByteBuffer data) throws InvalidProtocolBufferException;

  com.google.protobuf.MessageLite parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  com.google.protobuf.MessageLite parseFrom(
      ByteString data) throws InvalidProtocolBufferException;

  com.google.protobuf.MessageLite parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  /**
   * The InputStream overloads declare only InvalidProtocolBufferException, so I/O failures have to
   * be reported through that exception type.
   */
  com.google.protobuf.MessageLite parseFrom(
      InputStream input) throws InvalidProtocolBufferException;

  com.google.protobuf.MessageLite parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  /**
   * A delimited read expects a varint length prefix before the message bytes, so several messages
   * can follow one another in one stream.
   */
  com.google.protobuf.MessageLite parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException;

  com.google.protobuf.MessageLite parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException;

}
