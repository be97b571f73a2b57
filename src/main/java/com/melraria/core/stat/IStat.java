/*
 * Empty interface that declares no methods.
 */
package com.melraria.core.stat;

public interface IStat {
}
