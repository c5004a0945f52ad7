package service

/** The app's service to the site (its calls come with the network work). */
class AppService
