/*
 * Empty public class declaring no fields or methods and holding no state.
 */
package kz.fenvomex.mgov;

public class DataBindingInfo {
}
