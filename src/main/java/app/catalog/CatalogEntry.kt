/*
 * An entry of a catalog as ComposeLambda kinds 6 and 7 order them: entries compare with each
 * other, and app.ordering.Ordering turns that comparison into less, equal or greater.
 */
package app.catalog

interface CatalogEntry : Comparable<CatalogEntry>
