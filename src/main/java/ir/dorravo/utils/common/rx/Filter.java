/*
 * Wraps one checker object, fixed at construction and returned unchanged by its getter.
 */
package ir.dorravo.utils.common.rx;

import ea.c_2;

public final class Filter<T> {

    private final c_2 checker;

    public Filter(c_2 checker) {
        this.checker = checker;
    }

    public final c_2 getChecker() {
        return checker;
    }
}
