package unnamed;

import kotlin.jvm.functions.Function0;

/**
 *
 * Интерфейс {@code ZeroArgFunction2} является специализацией функции {@link Function0}, представляющей функцию без аргументов.
 *
 */
public interface ZeroArgFunction2 extends Function0 {}
