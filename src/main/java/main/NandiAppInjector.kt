/*
 * The application's injector: GarbetecApp takes the component its holder built as this, and the
 * component is the SingletonComponent that holds the app's objects.
 */
package main

interface NandiAppInjector
