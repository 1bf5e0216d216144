package co.uk.dormefen.networkv4.utils;

/**
 * The signed-in user's id, which HttpClientFactory adds to requests as "uid". A Java interface, so that Kotlin
 * callers read it as the property userId and implementers override getUserId().
 */
public interface IUserService {
    String getUserId();
}
