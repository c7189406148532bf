package gpu

/** Turns each colour round the colour wheel by [hue] degrees. */
class HueFilter(hue: Float = 0.0f) : ValueFilter(
    "hue",
    hue,
    "precision mediump float;\nvarying vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform float hue;\nvoid main() {\n  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n  float a = radians(hue);\n  float k = 0.57735;\n  float cosA = cos(a);\n  vec3 v = c.rgb * cosA + cross(vec3(k), c.rgb) * sin(a) + vec3(k) * dot(vec3(k), c.rgb) * (1.0 - cosA);\n  gl_FragColor = vec4(v, c.a);\n}\n"
)
