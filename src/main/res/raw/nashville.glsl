// Warm pink highlights and blue shadows.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
void main() {
  vec2 uv = textureCoordinate;
  vec4 c = texture2D(inputImageTexture, uv);
  vec3 color = c.rgb;
  color = mix(vec3(0.0, 0.05, 0.2), vec3(1.0, 0.85, 0.75), color);
  gl_FragColor = vec4(clamp(color, 0.0, 1.0), c.a);
}
