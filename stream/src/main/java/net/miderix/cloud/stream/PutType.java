package net.miderix.cloud.stream;

/**
 * Direction of a binding: IN for consumers, OUT for send handlers.
 */
public enum PutType {
    IN, OUT
}
