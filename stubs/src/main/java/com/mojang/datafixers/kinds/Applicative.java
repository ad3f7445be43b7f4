// Stand-in for DataFixerUpper's Applicative: combines boxed values of one kind into one boxed result.
package com.mojang.datafixers.kinds;

import java.util.List;
import java.util.function.Function;

public interface Applicative<F extends K1, Mu extends Applicative.Mu> {
	/** Stand-in helper: boxes the result of function applied to the values of fields, in order. */
	<R> App<F, R> combine(List<App<F, ?>> fields, Function<Object[], R> function);

	interface Mu extends K1 {
	}
}
