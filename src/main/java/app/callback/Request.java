package app.callback;

/** Stands in for the request type of the library ResultNotifier came from; nothing is read from it. */
public class Request {
}
