/*
 * What the library shows over the pages (SetupContent): the open document or picture, as the
 * readable screen (VoiceScreen) names it, an AttachmentId: a DocumentId opens the page's detail,
 * a PictureId the picture.
 */
package app.setup

typealias PagesDestination = AttachmentId
typealias PageDetailDestination = DocumentId
typealias PageEditorDestination = PictureId
