package store;

/**
 * Lock object guarding the creation of the shared database.
 */
public final class DatabaseCompanion {
}
