package app.core;

/** Stands in for the library's response type that ResultNotifier hands to onSuccess. */
public class Outcome {
}
