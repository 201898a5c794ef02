package app.api

/**
 * Built from the "Mw" Retrofit and bound in app/di, but no caller uses a method of it, so it declares
 * none (and no paths).
 */
interface AppService
