// Stand-in for DataFixerUpper's K1: marker for a type constructor of one parameter.
package com.mojang.datafixers.kinds;

public interface K1 {
}
