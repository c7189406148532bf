package gpu

/** Adds the difference to the four neighbours, times [sharpness]. */
class SharpenFilter(sharpness: Float = 0.0f) : ValueFilter(
    "sharpness",
    sharpness,
    "precision mediump float;\nvarying vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform float sharpness;\nvoid main() {\n  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n  vec2 d = vec2(1.0 / 512.0);\n  vec3 n = texture2D(inputImageTexture, textureCoordinate + vec2(d.x, 0.0)).rgb\n      + texture2D(inputImageTexture, textureCoordinate - vec2(d.x, 0.0)).rgb\n      + texture2D(inputImageTexture, textureCoordinate + vec2(0.0, d.y)).rgb\n      + texture2D(inputImageTexture, textureCoordinate - vec2(0.0, d.y)).rgb;\n  gl_FragColor = vec4(c.rgb + (c.rgb * 4.0 - n) * sharpness, c.a);\n}\n"
)
