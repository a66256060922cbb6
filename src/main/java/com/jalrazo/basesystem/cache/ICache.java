package com.jalrazo.basesystem.cache;

import java.util.Map;

/**
 * This interface represent a cache that various 
 * caching solutions (classes) have to implement.
 */
public interface ICache <K, V> extends Map <K,V>
{
}
