/*
 * A final class with no members, so it cannot be subclassed and has only the default constructor.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.api;

public final class VersionInfo {
}
