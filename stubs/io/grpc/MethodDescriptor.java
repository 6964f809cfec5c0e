// Stand-in for gRPC's MethodDescriptor: names a remote method, its kind and how its request and response go on the wire.
package io.grpc;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.GrpcStatusException;
import unnamed.Message2;

/** A remote method: its full name ({@code service/method}), kind and message marshallers. */
public final class MethodDescriptor<ReqT, RespT> {

  /** The kinds of call. */
  public enum MethodType {
    UNARY,
    CLIENT_STREAMING,
    SERVER_STREAMING,
    BIDI_STREAMING,
    UNKNOWN
  }

  /** Turns messages into wire bytes and back. */
  public interface Marshaller<T> {
    InputStream stream(T value);

    T parse(InputStream stream);
  }

  /** Makes empty messages of one type, to parse into. */
  public interface MessageFactory<T extends Message2> {
    T newInstance();
  }

  /** The marshaller of protobuf-nano messages, parsing into the factory's fresh messages. */
  public static final class MessageMarshaller<T extends Message2> implements Marshaller<T> {
    private final MessageFactory<T> factory;

    public MessageMarshaller(MessageFactory<T> factory) {
      this.factory = factory;
    }

    @Override
    public InputStream stream(T value) {
      return new ByteArrayInputStream(Message2.toByteArray(value));
    }

    @Override
    public T parse(InputStream stream) {
      try {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = stream.read(buffer)) != -1) {
          out.write(buffer, 0, n);
        }
        byte[] bytes = out.toByteArray();
        return Message2.mergeFrom(factory.newInstance(), bytes, 0, bytes.length);
      } catch (IOException | RuntimeException e) {
        throw new GrpcStatusException(Status.INTERNAL.withDescription("Invalid protobuf byte sequence")
            .withCause(e));
      }
    }
  }

  /** Collects the parts of a descriptor. */
  public static final class Builder<ReqT, RespT> {
    public Marshaller<ReqT> requestMarshaller;
    public Marshaller<RespT> responseMarshaller;
    public MethodType type;
    public String fullMethodName;

    public Builder() {
    }

    public MethodDescriptor<ReqT, RespT> build() {
      return new MethodDescriptor<>(type, fullMethodName, requestMarshaller, responseMarshaller);
    }
  }

  private final MethodType type;
  private final String fullMethodName;
  private final Marshaller<ReqT> requestMarshaller;
  private final Marshaller<RespT> responseMarshaller;

  public MethodDescriptor(MethodType type, String fullMethodName,
      Marshaller<ReqT> requestMarshaller, Marshaller<RespT> responseMarshaller) {
    if (type == null || fullMethodName == null || requestMarshaller == null
        || responseMarshaller == null) {
      throw new NullPointerException();
    }
    this.type = type;
    this.fullMethodName = fullMethodName;
    this.requestMarshaller = requestMarshaller;
    this.responseMarshaller = responseMarshaller;
  }

  /** {@code service/method}, as the wire names a method. */
  public static String generateFullMethodName(String fullServiceName, String methodName) {
    if (fullServiceName == null || methodName == null) {
      throw new NullPointerException();
    }
    return fullServiceName + "/" + methodName;
  }

  public MethodType getType() {
    return type;
  }

  public String getFullMethodName() {
    return fullMethodName;
  }

  public InputStream streamRequest(ReqT request) {
    return requestMarshaller.stream(request);
  }

  public RespT parseResponse(InputStream input) {
    return responseMarshaller.parse(input);
  }

  @Override
  public String toString() {
    return "MethodDescriptor[" + type + " " + fullMethodName + "]";
  }
}
