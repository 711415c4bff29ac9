package ti.goosh;

/**
 * Stand-in for the module's bootstrap class, which KeepingApplication loads by name.
 */
public final class TiGooshBootstrap
{
}
